package webview;

public final class ChromeClientHost {
    public static final int FLAGS = 0;
}
