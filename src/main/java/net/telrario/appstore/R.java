package net.telrario.appstore;

public final class R {
    private R() {}

    public static final class StoreLabels {
        private StoreLabels() {}

        public static int storeLabel =  2131820572;

    }
}
