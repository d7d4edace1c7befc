package rules;

/** The rule files to load: each entry names its id, name and download address. */
public final class RuleLoader {
    private RuleLoader() {
    }

    public static class RuleEntry extends d4.Downloader.Slave {
        public String id;
        public String name;
        public String url;
    }
}
