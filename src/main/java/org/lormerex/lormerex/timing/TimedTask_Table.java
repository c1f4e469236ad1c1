/*
 * Maps TimedTask objects to rows of the `TimedTask` SQLite table through DBFlow. It declares typed
 * column properties and the CREATE, INSERT, UPDATE and DELETE SQL, and binds model fields to
 * statement parameters or ContentValues in the same column order those statements list.
 * loadFromCursor copies each column of a result row back into the model's fields. The id column is
 * auto-incremented: the plain insert statement omits it, updateAutoIncrement stores the generated
 * key in mId, and exists treats any positive id as an already stored row.
 */
package org.lormerex.lormerex.timing;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TimedTask_Table extends ModelAdapter<TimedTask> {
    /**
     * Column properties for building typed queries; each name must match a column in
     * getCreationQuery and a case in getProperty.
     */
    public static final Property<Integer> id = new Property<>(TimedTask.class, "id");

    public static final Property<Long> time = new Property<>(TimedTask.class, "time");

    public static final Property<Boolean> scheduled = new Property<>(TimedTask.class, "scheduled");

    public static final Property<Long> delay = new Property<>(TimedTask.class, "delay");

    public static final Property<Long> interval = new Property<>(TimedTask.class, "interval");

    public static final Property<Integer> loop_times = new Property<>(TimedTask.class, "loop_times");

    public static final Property<Long> millis = new Property<>(TimedTask.class, "millis");

    public static final Property<String> script_path = new Property<>(TimedTask.class, "script_path");

    /**
     * Listed in the same order as the columns in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, time, scheduled, delay, interval, loop_times, millis, script_path};

    public TimedTask_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TimedTask> getModelClass() {
        return TimedTask.class;
    }

    @Override
    public final String getTableName() {
        return "`TimedTask`";
    }

    @Override
    public final TimedTask newInstance() {
        return new TimedTask();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so both "time" and "`time`" reach the same
        // case; any other name falls to the default and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;

            case "`time`":
                return time;

            case "`scheduled`":
                return scheduled;

            case "`delay`":
                return delay;

            case "`interval`":
                return interval;

            case "`loop_times`":
                return loop_times;

            case "`millis`":
                return millis;

            case "`script_path`":
                return script_path;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(TimedTask model, Number id) {
        // The database hands back the new key as a Number; intValue narrows it to fit the int
        // field mId.
        model.mId = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(TimedTask model) {
        return model.mId;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<TimedTask> createSingleModelSaver() {
        // The auto-increment saver relies on getAutoIncrementingId and updateAutoIncrement to read
        // and fill mId around an insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, TimedTask model) {
        // id is left out so SQLite assigns it; the puts follow the column order of
        // getInsertStatementQuery, with the boolean stored as 1 or 0.
        contentValues.put("`time`", model.mTimeFlag);
        contentValues.put("`scheduled`", model.mScheduled ? 1 : 0);
        contentValues.put("`delay`", model.mDelay);
        contentValues.put("`interval`", model.mInterval);
        contentValues.put("`loop_times`", model.mLoopTimes);
        contentValues.put("`millis`", model.mMillis);
        contentValues.put("`script_path`", model.mScriptPath);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, TimedTask model) {
        // Full-row variant: id first, then the seven insert columns.
        contentValues.put("`id`", model.mId);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, TimedTask model, int start) {
        // Parameter indexes are offsets from start: with start 0 (plain insert query) time binds
        // to ?1 and script_path to ?7, while bindToStatement passes start 1 so they shift to ?2
        // through ?8 after id at ?1.
        databaseStatement.bindLong(start + 1, model.mTimeFlag);
        databaseStatement.bindLong(start + 2, model.mScheduled ? 1 : 0);
        databaseStatement.bindLong(start + 3, model.mDelay);
        databaseStatement.bindLong(start + 4, model.mInterval);
        databaseStatement.bindLong(start + 5, model.mLoopTimes);
        databaseStatement.bindLong(start + 6, model.mMillis);
        // A null script path is bound as SQL NULL rather than as a string.
        databaseStatement.bindStringOrNull(start + 7, model.mScriptPath);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, TimedTask model) {
        databaseStatement.bindLong(1, model.mId);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, TimedTask model) {
        // Nine parameters: the eight SET values in column order, then id again at ?9 for the WHERE
        // clause, so the row is found by its current id.
        databaseStatement.bindLong(1, model.mId);
        databaseStatement.bindLong(2, model.mTimeFlag);
        databaseStatement.bindLong(3, model.mScheduled ? 1 : 0);
        databaseStatement.bindLong(4, model.mDelay);
        databaseStatement.bindLong(5, model.mInterval);
        databaseStatement.bindLong(6, model.mLoopTimes);
        databaseStatement.bindLong(7, model.mMillis);
        databaseStatement.bindStringOrNull(8, model.mScriptPath);
        databaseStatement.bindLong(9, model.mId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, TimedTask model) {
        databaseStatement.bindLong(1, model.mId);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `TimedTask`(`time`,`scheduled`,`delay`,`interval`,`loop_times`,`millis`,`script_path`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TimedTask`(`id`,`time`,`scheduled`,`delay`,`interval`,`loop_times`,`millis`,`script_path`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `TimedTask` SET `id`=?,`time`=?,`scheduled`=?,`delay`=?,`interval`=?,`loop_times`=?,`millis`=?,`script_path`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TimedTask` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Booleans and longs both live in INTEGER columns; AUTOINCREMENT keeps SQLite from reusing
        // the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `TimedTask`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `scheduled` INTEGER, `delay` INTEGER, `interval` INTEGER, `loop_times` INTEGER, `millis` INTEGER, `script_path` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, TimedTask model) {
        // The OrDefault getters return the type's default (0 or null) when the column is absent
        // from the cursor or holds NULL, instead of throwing.
        model.mId = flowCursor.getIntOrDefault("id");
        model.mTimeFlag = flowCursor.getLongOrDefault("time");
        // scheduled has no OrDefault getter here, so it is read by index: a missing column (-1) or
        // NULL becomes false, otherwise the stored 0 or 1 becomes the boolean.
        int index_scheduled = flowCursor.getColumnIndex("scheduled");
        if (index_scheduled != -1 && !flowCursor.isNull(index_scheduled)) {
            model.mScheduled = flowCursor.getBoolean(index_scheduled);
        } else {
            model.mScheduled = false;
        }
        model.mDelay = flowCursor.getLongOrDefault("delay");
        model.mInterval = flowCursor.getLongOrDefault("interval");
        model.mLoopTimes = flowCursor.getIntOrDefault("loop_times");
        model.mMillis = flowCursor.getLongOrDefault("millis");
        model.mScriptPath = flowCursor.getStringOrDefault("script_path");
    }

    @Override
    public final boolean exists(TimedTask model, DatabaseWrapper modelContainer) {
        // Decided from the in-memory id alone, without querying modelContainer: a never-saved
        // model with id 0 counts as absent, while any positive id counts as present.
        return model.mId > 0;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TimedTask model) {
        // The condition matches this model's row by id only, the single primary key column.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.mId));
        return clause;
    }
}
