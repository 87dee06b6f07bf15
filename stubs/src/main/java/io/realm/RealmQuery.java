// Stand-in for Realm Java's io.realm.RealmQuery (Realm's native library runs only on Android
// devices): conditions on one model class, evaluated against the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose String field equals the value (null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkOpen();
        // A dotted path into a linked object is not followed and throws as not found, whereas
        // Realm queries through links.
        Field field = RealmStore.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was STRING, expected " + field.getType().getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    /** The first matching object in stored order, or null. */
    public E findFirst() {
        realm.checkOpen();
        for (E row : realm.store.rows(clazz)) {
            if (matches(row)) return row;
        }
        return null;
    }

    /** All matching objects; the results follow later changes of the store. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this);
    }

    List<E> evaluate() {
        List<E> result = new ArrayList<>();
        for (E row : realm.store.rows(clazz)) {
            if (matches(row)) result.add(row);
        }
        return result;
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(RealmStore.read(fields.get(i), row), values.get(i))) return false;
        }
        return true;
    }
}
