// Stand-in for Realm Java's io.realm.RealmObject (Realm's native library runs only on Android
// devices): the base class of stored model classes. An object is managed while it is held by an
// in-memory store (found by a query or returned by copyToRealmOrUpdate).
package io.realm;

/**
 * Setting a managed object's fields outside a write transaction is not rejected here, unlike
 * Realm, which throws.
 */
public abstract class RealmObject {

    /** The store that holds this object, or null while it is unmanaged or after its deletion. */
    transient RealmStore realmStore;

    /** Deletes this managed object from its Realm; only inside a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException("This object is not managed by a Realm, or was already deleted.");
        }
        if (!store.isWriting()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(this);
    }
}
