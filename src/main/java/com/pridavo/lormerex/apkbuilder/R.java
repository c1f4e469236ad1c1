package com.pridavo.lormerex.apkbuilder;

public final class R {

    public static final class string {

        @SuppressWarnings("unused")
        public static final int app_name = 2131689550;
    }
}
