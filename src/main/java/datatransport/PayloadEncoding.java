package datatransport;

public record PayloadEncoding(String name) {
}
