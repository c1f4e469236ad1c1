/*
 * Robolectric end-to-end tests that drive the script editor, its find, text-size and loop dialogs,
 * the sample viewer, and the floating menu with its settings, record and layout-inspect panels.
 * Each test opens the editor through edit(), then acts through the tap, click and menu helpers.
 * These helpers idle the main looper afterwards, so posted work and new windows settle before any
 * check. Scripts finish asynchronously, so await polls a condition while idling, and results are
 * mostly read from the latest toast or from the toast count. A hand-built accessibility tree, a
 * root with OK and Cancel children, is given to the service as the active window. stop() tears
 * down running scripts, the floating service and the static accessibility instance so that one
 * test's state does not reach the next.
 */
package org.lormerex.lormerex;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.accessibility.*;
import android.webkit.WebView;
import android.widget.*;

import com.pridavo.enhancedfloaty.FloatyService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.lormerex.lormerex.accessibility.AppAccessibilityService;
import org.lormerex.lormerex.script.Scripts;
import org.lormerex.lormerex.ui.edit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
  private final Application mApp = RuntimeEnvironment.getApplication();
  /**
   * The script file that every edit() writes and opens; it sits in the scripts folder, so the
   * floating script list also finds it.
   */
  private final File mFile = new File(Scripts.dir(mApp), "edit.js");
  /**
   * The root spans x 0-320, OK spans 0-100 and Cancel spans 100-200, all 50 high. A touch at (150,
   * 20) therefore lies in Cancel and the root but not in OK.
   */
  private final AccessibilityNodeInfo mRoot = node(null, null, null, 0, 320);
  /**
   * Only OK has a resource id, so generated code selects it by id and selects Cancel by its text.
   */
  private final AccessibilityNodeInfo mOk = node(mRoot, "app:id/ok", "OK", 0, 100);
  private final AccessibilityNodeInfo mCancel = node(mRoot, null, "Cancel", 100, 200);
  private Activity mActivity;
  private EditText mEditor;
  /**
   * When set, tap() looks ids up in this view instead of the activity; floating-menu tests point
   * it at the current panel or dialog.
   */
  private View mPanel;
  /**
   * Kept so that stop() can destroy the service floatingMenu() created.
   */
  private ServiceController<FloatyService> mFloaty;

  /**
   * Every node is fixed at top 0 and bottom 50 and spans left to right; it is attached under
   * parent through the shadow, so the tree exists without any real window.
   */
  private static AccessibilityNodeInfo node(AccessibilityNodeInfo parent, String id, String text, int left, int right) {
    AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
    node.setViewIdResourceName(id);
    node.setText(text);
    node.setBoundsInScreen(new Rect(left, 0, right, 50));
    if (parent != null) shadowOf(parent).addChild(node);
    return node;
  }

  @After
  public void stop() {
    Scripts.stopAll();
    if (mFloaty != null) mFloaty.destroy();
    // sInstance is static, so without this it would still hold this test's service during the next
    // test.
    AppAccessibilityService.sInstance = null;
  }

  /**
   * Polls up to 300 times. Each pass sleeps 10 ms of wall time and advances the looper 100 ms, so
   * the limit is about 3 s real and 30 s of looper time. The final assert evaluates the condition
   * again rather than trusting the loop's exit.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle();
    }
    assertTrue(done.getAsBoolean());
  }

  // Idles past a frame, so that new windows are laid out.
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private static String toast() {
    return getTextOfLatestToast();
  }

  /**
   * Idling after the click lets handlers it posted run before the caller checks anything.
   */
  private static void click(View view) {
    view.performClick();
    idle();
  }

  private void tap(int id) {
    click((mPanel != null ? mPanel : mActivity.getWindow().getDecorView()).findViewById(id));
  }

  private void edit(Intent intent) {
    // setup() takes the activity through create, start, resume and visible, so the editor is laid
    // out and its options menu exists before menu clicks.
    mActivity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    mEditor = mActivity.findViewById(R.id.editor);
  }

  private void edit() {
    // Rewritten on each call, so every test starts from toast('a'); whatever an earlier save left
    // in the file.
    Scripts.write(mFile, "toast('a');");
    edit(new Intent().setData(Uri.fromFile(mFile)));
  }

  private String text() {
    return mEditor.getText().toString();
  }

  private String selection() {
    // For example, "0-2" means the first two characters are selected.
    return mEditor.getSelectionStart() + "-" + mEditor.getSelectionEnd();
  }

  private static AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * Clicks the options menu item whose id is item, then fills the latest dialog from pairs of view
   * id and value. A Boolean checks or unchecks a CheckBox; any other value is cast to String and
   * set on a TextView. For example, menu(0, R.id.keywords, "a1") types a1 into the keywords field.
   * The dialog comes back unconfirmed, so the caller chooses whether to press OK.
   */
  private AlertDialog menu(int item, Object... fields) {
    shadowOf(mActivity).clickMenuItem(item);
    for (int i = 0; i < fields.length; i += 2) {
      View field = dialog().findViewById((Integer) fields[i]);
      if (field instanceof CheckBox) ((CheckBox) field).setChecked((Boolean) fields[i + 1]);
      else ((TextView) field).setText((String) fields[i + 1]);
    }
    return dialog();
  }

  private static void ok(AlertDialog dialog) {
    click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
  }

  /**
   * Returns the first child whose text equals text; every child scanned must be a TextView, and
   * the text must be present.
   */
  private View child(int id, String text) {
    ViewGroup group = mActivity.findViewById(id);
    for (int i = 0; ; i++) if (((TextView) group.getChildAt(i)).getText().equals(text)) return group.getChildAt(i);
  }

  // The start (README): -Dscript=FILE or the default script; a picture in target/screen.png.
  @Test
  public void start() throws Exception {
    Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
    String script = System.getProperty("script");
    if (script != null) intent.setData(Uri.fromFile(new File(script)));
    edit(intent);
    // With no -Dscript the launch intent carries no data, and the editor opens empty.
    assertEquals(script == null ? "" : Scripts.read(new File(script)), text());
    View screen = mActivity.getWindow().getDecorView();
    // The bitmap takes the decor view size that setup() laid out; createBitmap throws on a zero
    // width or height.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
  }

  @Test
  public void editUndoRedoSaveAndRun() throws Exception {
    edit();
    mEditor.getText().append("toast('b');");
    // After one append, the test expects two undos to get back to the original text and one redo
    // to bring back the whole append, as the saved file shows.
    tap(R.id.undo);
    tap(R.id.undo);
    assertEquals("toast('a');", text());
    tap(R.id.redo);
    tap(R.id.save);
    assertEquals("toast('a');toast('b');", Scripts.read(mFile));
    mEditor.getText().append("toast('c');");
    tap(R.id.run);
    // Waits for c, the run's last toast. The shadow counts every toast shown since the test began,
    // so the count of five includes the earlier ones.
    await(() -> shownToastCount() == 5 && "c".equals(toast()));
    // Running saves the editor text first, so the file now also ends with toast('c');.
    assertEquals(text(), Scripts.read(mFile));
  }

  @Test
  public void findNextPrevReplaceAndCancel() {
    edit();
    mEditor.setText("a1 b2 a1 b2");
    ok(menu(0, R.id.keywords, "a1"));
    // Confirming the dialog selects the first match straight away.
    assertEquals("0-2", selection());
    tap(R.id.find_next);
    assertEquals("6-8", selection());
    tap(R.id.find_next);
    // Find next past the last match does not wrap. The selection stays at 6-8, which is why find
    // previous lands on 0-2.
    assertEquals("Not found", toast());
    tap(R.id.find_prev);
    assertEquals("0-2", selection());
    // The b(\d) group keeps the digit, so b2 becomes B2.
    ok(menu(0, R.id.keywords, "b(\\d)", R.id.checkbox_regex, true, R.id.replacement, "B$1"));
    tap(R.id.replace);
    // Replace changes the b2 at 3-5, the first match found after the 0-2 selection, and then
    // selects the next match at 9-11.
    assertEquals("a1 B2 a1 b2 9-11", text() + " " + selection());
    tap(R.id.cancel);
    // Child 0 of the switcher is the toolbar shown before find began.
    assertEquals(0, ((ViewAnimator) mActivity.findViewById(R.id.toolbar_switcher)).getDisplayedChild());
  }

  @Test
  public void findRules() {
    edit();
    // Replace all checks replace too, or it would have no replacement.
    ok(menu(0, R.id.keywords, "'", R.id.replacement, "$", R.id.checkbox_replace, false, R.id.checkbox_replace_all, true));
    // Without regex, $ is inserted literally, so both quotes become $.
    assertEquals("toast($a$);", text());
    ok(menu(0, R.id.keywords, "(", R.id.checkbox_regex, true));
    // The regex engine's error message for the invalid pattern is shown as a toast instead of a
    // search.
    assertTrue(toast().contains("Unclosed group"));
    ok(menu(0));
    assertEquals("Enter keywords", toast());
  }

  @Test
  public void textSizePreviewOkAndCancel() {
    edit();
    ((SeekBar) menu(1).findViewById(R.id.seekbar)).setProgress(12);
    // Moving the seek bar to 12 updates the preview to 20 px before OK is pressed.
    assertEquals(20, ((TextView) dialog().findViewById(R.id.preview_text)).getTextSize(), 0);
    ok(dialog());
    // A new editor activity must pick up the size confirmed in the previous one.
    edit();
    ((SeekBar) menu(1).findViewById(R.id.seekbar)).setProgress(30);
    click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
    // Cancel after moving to 30 keeps the confirmed 20.
    assertEquals(20, mEditor.getTextSize(), 0);
  }

  @Test
  public void inputBarSymbolsCompletionFunctionsAndDocs() {
    edit();
    mEditor.setText("");
    click(child(R.id.symbol_bar, "("));
    mEditor.getText().append("to");
    click(child(R.id.code_completion_bar, "toast"));
    tap(R.id.functions);
    click(child(R.id.module_list, "selector"));
    click(child(R.id.properties, "text"));
    // Each tap inserts at the cursor: the symbol (, then the completion toast replacing the typed
    // prefix to, then the property text.
    assertEquals("(toasttext", text());
    assertEquals("file:///android_asset/docs.html", shadowOf((WebView) mActivity.findViewById(R.id.docs)).getLastLoadedUrl());
  }

  // A field left empty is refused; an error ends only its run.
  @Test
  public void loopRunRefusesEmptyFieldThenRunsTimes() throws Exception {
    edit();
    Scripts.write(mFile, "toast('a'); nothing();");
    // loop_interval is left empty, so the run is refused.
    ok(menu(2, R.id.loop_times, "2", R.id.loop_delay, "0"));
    assertEquals("Enter a number in each field", toast());
    long start = System.currentTimeMillis();
    ok(menu(2, R.id.loop_times, "3", R.id.loop_interval, "100", R.id.loop_delay, "300"));
    // Seven toasts are expected: the refusal, plus two for each of the three runs, namely
    // toast('a') and the error from nothing().
    await(() -> shownToastCount() == 7);
    // Assuming the delay comes before the first run and the interval between runs, 300 + 100 + 100
    // gives at least 500 ms.
    assertTrue(System.currentTimeMillis() - start >= 500);
    assertTrue(toast().contains("nothing"));
  }

  @Test
  public void sampleRunsAndOpensCopyInEditor() throws Exception {
    edit();
    shadowOf(mActivity).clickMenuItem(3);
    // Robolectric only records a started activity, so the test builds the sample viewer itself
    // from that intent.
    mActivity = Robolectric.buildActivity(ViewSampleActivity.class, shadowOf(mActivity).getNextStartedActivity()).setup().get();
    String code = ((TextView) mActivity.findViewById(R.id.code)).getText().toString();
    tap(R.id.run);
    await(() -> shownToastCount() == 1);
    tap(R.id.edit);
    // Edit starts the editor with a copy of the sample, so its text must equal the shown code.
    edit(shadowOf(mActivity).getNextStartedActivity());
    assertEquals(code, text());
  }

  private List<View> windows() {
    // The views added through the window manager, in the order they were added; the newest
    // floating windows come last.
    return ((ShadowWindowManagerImpl) Shadow.extract(mApp.getSystemService(WindowManager.class))).getViews();
  }

  // Expanded; mPanel is the menu.
  private View floatingMenu() {
    edit();
    shadowOf(mActivity).clickMenuItem(4);
    // The start request is only recorded, so the service is created by hand; its onCreate then
    // builds the windows that were waiting.
    mFloaty = Robolectric.buildService(FloatyService.class, shadowOf(mApp).getNextStartedService()).create();
    // The last window added is the action button, and the one before it is the menu panel.
    View action = windows().get(windows().size() - 1);
    mPanel = windows().get(windows().size() - 2);
    // One click expands the menu, so callers begin with it open.
    click(action);
    return action;
  }

  private AppAccessibilityService accessibility() {
    AppAccessibilityService service = Robolectric.setupService(AppAccessibilityService.class);
    // The hand-built tree becomes the active window's root, which the recording and layout code
    // read.
    shadowOf(service).setRootInActiveWindow(mRoot);
    return service;
  }

  private String clip() {
    return mApp.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
  }

  private void runFirstScript() {
    // Tests keep at most one script in the folder, so item 0 is the one they mean.
    tap(R.id.script_list);
    shadowOf(dialog()).clickOnItem(0);
  }

  @Test
  public void floatingMenuExpandsListsRunsAndExits() throws Exception {
    View action = floatingMenu(), menu = mPanel;
    // A second click collapses the menu and hides the panel.
    click(action);
    assertFalse(menu.isShown());
    click(action);
    mFile.delete();
    // With the folder empty, the list gives a toast instead of a dialog.
    tap(R.id.script_list);
    assertEquals("No scripts", toast());
    Scripts.write(mFile, "toast('listed')");
    runFirstScript();
    await(() -> "listed".equals(toast()));
    tap(R.id.exit);
    // Exit removes both floating windows.
    assertFalse(windows().contains(menu) || windows().contains(action));
  }

  @Test
  public void settingsPanelActions() throws Exception {
    floatingMenu();
    tap(R.id.settings);
    mPanel = dialog().getWindow().getDecorView();
    // Stop-all ends a script that sleeps, even past its catch.
    Scripts.run(mApp, "catch.js", "while (true) { try { toast(1); java.lang.Thread.sleep(20); } catch (e) { } }", 0, 0, 1);
    await(() -> shownToastCount() > 1);
    tap(R.id.stop_all_scripts);
    assertTrue(showedToast("Stopped 1 scripts"));
    // Gives the stop time to land, then takes a count and checks that it has not grown 200 ms
    // later.
    Thread.sleep(100);
    idle();
    int shown = shownToastCount();
    Thread.sleep(200);
    idle();
    assertEquals(shown, shownToastCount());
    // The window-state event stores the foreground package and class, which the two copy buttons
    // then put on the clipboard.
    AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    event.setPackageName("com.example");
    event.setClassName("com.example.Main");
    accessibility().onAccessibilityEvent(event);
    tap(R.id.package_name);
    assertEquals("com.example", clip());
    tap(R.id.class_name);
    assertEquals("com.example.Main", clip());
    tap(R.id.open_launcher);
    assertEquals(EditActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    tap(R.id.accessibility_service);
    assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(mApp).getNextStartedActivity().getAction());
    // Each tap flips the system pointer_location setting, from 0 to 1 and back.
    tap(R.id.pointer_location);
    assertEquals(1, Settings.System.getInt(mApp.getContentResolver(), "pointer_location"));
    tap(R.id.pointer_location);
    assertEquals(0, Settings.System.getInt(mApp.getContentResolver(), "pointer_location"));
  }

  @Test
  public void recordedClicksRunAgain() throws Exception {
    floatingMenu();
    // Empties the folder so that the recording is its only file, both for listFiles()[0] and for
    // the first entry in the list.
    mFile.delete();
    AppAccessibilityService service = accessibility();
    tap(R.id.record);
    // The click on mRoot adds no line to the expected output, because the root has neither an id
    // nor text.
    for (AccessibilityNodeInfo node : new AccessibilityNodeInfo[]{mOk, mCancel, mRoot}) {
      AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED);
      ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(node);
      service.onAccessibilityEvent(event);
    }
    tap(R.id.record);
    assertEquals("selector().id(\"app:id/ok\").click();\nselector().text(\"Cancel\").click();\n",
        Scripts.read(Scripts.dir(mApp).listFiles()[0]));
    runFirstScript();
    // Running the recording performs one action on each node in order; the wait is on Cancel
    // because it comes last.
    await(() -> shadowOf(mCancel).getPerformedActions().size() == 1);
    assertEquals(1, shadowOf(mOk).getPerformedActions().size());
  }

  @Test
  public void layoutBoundsAndHierarchyGenerateClickCode() throws Exception {
    floatingMenu();
    tap(R.id.layout_inspect);
    mPanel = dialog().getWindow().getDecorView();
    tap(R.id.layout_bounds);
    // Bounds mode refuses with a toast while no accessibility service is running.
    assertEquals("Enable the accessibility service", toast());
    accessibility();
    tap(R.id.layout_bounds);
    View bounds = windows().get(windows().size() - 1);
    // Bounds mode put an overlay in as the last window. Releasing at (150, 20) picks a node and
    // removes the overlay.
    bounds.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 20, 0));
    assertFalse(windows().contains(bounds));
    // One option is listed for the point, which lies inside Cancel and the root.
    assertEquals(1, ((RecyclerView) dialog().findViewById(R.id.options)).getAdapter().getItemCount());
    tap(R.id.layout_hierarchy);
    shadowOf(dialog()).clickOnItem(1);
    idle();
    AlertDialog code = dialog();
    // Option 1 of the code dialog is expected to give the id-based click, and OK copies it to the
    // clipboard.
    click(((RecyclerView) code.findViewById(R.id.options)).getChildAt(1));
    ok(code);
    assertEquals("selector().id(\"app:id/ok\").click();", clip());
    // A click on text that matches no node returns false, which the script toasts. OK still gets
    // exactly one action, from the copied line.
    Scripts.run(mApp, "code.js", clip() + "toast(selector().text('none').click());", 0, 0, 1);
    await(() -> "false".equals(toast()));
    assertEquals(1, shadowOf(mOk).getPerformedActions().size());
  }
}
