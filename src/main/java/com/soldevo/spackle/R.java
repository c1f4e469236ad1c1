package com.soldevo.spackle;

public final class R
{
    public static final class bool
    {
        @SuppressWarnings({
                "deprecation",
                "unused" })
        public static final int com_soldevo_log_is_debug = 2131034117;
    }

    public static final class string
    {
        @SuppressWarnings("unused")
        public static final int com_soldevo_log_tag = 2131689564;
    }
}
