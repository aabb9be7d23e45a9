package value;

/** Holds one value, here whether a list is empty. */
public final class ValueHolder {
    /**
     * Set once; read it back by casting to the stored type.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
