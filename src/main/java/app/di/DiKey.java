/*
 * Lookup key made of an optional name and a class. Two keys are equal when their classes are equal
 * and their names are both null or equal. hashCode follows the same rule, so the keys work in hash
 * maps.
 */
package app.di;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiKey {
    @Nullable
    public final String name;
    @NonNull
    public final Class clazz;

    public DiKey(@Nullable String name, @NonNull Class clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiKey diKey = (DiKey) o;
        if (name != null ? !name.equals(diKey.name) : diKey.name != null) return false;
        return clazz.equals(diKey.clazz);
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0, which matches equals treating two null names as the same.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + clazz.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DiKey{" +
                "name='" + name + '\'' +
                ", clazz=" + clazz +
                '}';
    }
}
