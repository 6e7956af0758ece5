package app.queue;

/**
 * A list with a fixed capacity of 256 items; items added once it is full are dropped.
 */
public final class BoundedList<T>{

    public final Object[] items = new Object[256];

    public int count;

    public final void add(Object item){
        // Items beyond capacity are silently ignored and count stays at 256.
        if(count<items.length){
            items[count++]=item;
        }
    }

}
