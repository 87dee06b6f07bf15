// Stand-in for Realm Java's io.realm.Realm (Realm's native library runs only on Android devices):
// an in-memory object store with the same calls. Every instance opened with one configuration name
// shares one static store, so objects written through one instance are seen by all others of the
// process. Writes happen inside a write transaction (one writer at a time; cancel rolls back), and
// an instance is used on the thread that opened it.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;

public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /** Sets up Realm for the process; afterwards the default configuration is "default.realm". */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration(RealmConfiguration.DEFAULT_NAME);
        }
    }

    static synchronized void checkInitialized() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance, so closing one never closes another. Realm instead hands
        // back a cached, reference-counted instance for each thread.
        return new Realm(configuration);
    }

    final RealmStore store;
    private final Thread thread;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.store = RealmStore.forName(configuration.getRealmFileName());
        this.thread = Thread.currentThread();
    }

    void checkOpen() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        if (!store.isWriting()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction || store.isWriting()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.beginWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.commitWrite();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.cancelWrite();
    }

    public boolean isInTransaction() {
        checkOpen();
        return inTransaction;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores the object by its @PrimaryKey field: the stored object with the same key takes the
     * given object's field values, or a copy is stored when there is none. Returns the stored one.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (object.realmStore == store) {
            return object;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        // Values are copied shallowly: a field holding another RealmObject or a list keeps the
        // same reference. Realm, by contrast, also copies related objects into the Realm.
        Object[] values = RealmStore.readAll(object);
        E stored = store.findByKey(clazz, key, RealmStore.read(key, object));
        if (stored != null) {
            RealmStore.writeAll(stored, values);
            store.changed();
            return stored;
        }
        E copy = RealmStore.newInstance(clazz);
        RealmStore.writeAll(copy, values);
        store.insert(copy);
        return copy;
    }

    /** Deletes every object of this Realm. */
    public void deleteAll() {
        checkWrite();
        store.clear();
    }

    /** Closes this instance; an open transaction of it is cancelled. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }
}
