package httpcore;

public class HttpSettings {
    public boolean b = true;
    public boolean c;
    public boolean d;
}
