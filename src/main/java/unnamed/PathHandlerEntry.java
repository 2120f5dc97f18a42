package unnamed;

public record PathHandlerEntry(String path, AssetsHandler handler) {
}
