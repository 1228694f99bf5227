package p41.android.maanadamayilaada;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
