// Stand-in for Realm Java's io.realm.RealmConfiguration (Realm's native library runs only on
// Android devices). A configuration names one in-memory store; instances opened with the same name
// share its objects for the life of the process.
package io.realm;

public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    private final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    public String getRealmFileName() {
        return name;
    }

    /** Builds a configuration by its file name; schema versions and migrations do not apply to the in-memory store. */
    public static class Builder {
        private String name = DEFAULT_NAME;

        public Builder() {
            Realm.checkInitialized();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
