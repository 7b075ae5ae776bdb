package net.bradalin.android.timeago;

public final class R {
    private R() {}

    public static final class Plurals {
        private Plurals() {}

        public static int days =  2131689473;
        public static int hours =  2131689474;
        public static int minutes =  2131689475;
        public static int months =  2131689476;
        public static int years =  2131689477;
    }

    public static final class Strings {
        private Strings() {}

        public static int aDay =  2131820847;
        public static int anHour =  2131820848;
        public static int aMinute =  2131820849;
        public static int aMonth =  2131820850;
        public static int prefix =  2131820851;
        public static int seconds =  2131820852;
        public static int suffix =  2131820853;
        public static int aYear =  2131820854;

    }
}
