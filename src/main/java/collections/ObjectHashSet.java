/*
 * Stores distinct non-null objects in a power-of-two array. add hashes the key and probes forward
 * from its home slot until it finds an equal element or an empty slot. Once the count reaches
 * three quarters of the capacity, the table doubles and every element is re-placed.
 */
package collections;

// Open-addressing hash set using multiplicative hashing and linear probing.
public final class ObjectHashSet<T> {
    public T[] table;
    public int mask;
    public int threshold;
    public int size;

    public ObjectHashSet() {
        // 32 - numberOfLeadingZeros(15) is 4, so capacity starts at 16, with mask 15 and threshold
        // 12.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
        this.mask = capacity - 1;
        this.threshold = (int) (capacity * 0.75F);
        this.table = (T[]) new Object[capacity];
    }

    public final void add(Object key) {
        final int mask = this.mask;
        final T[] table = this.table;
        // key must be non-null. The product is XORed with its own top 16 bits so the masked index,
        // which keeps only low bits, still depends on the high bits.
        final int hash = key.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        T existing = table[index];
        if (existing != null) {
            if (existing.equals(key)) {
                return;
            }
            while (true) {
                // Probing wraps around through the mask. Growing at three quarters full keeps
                // empty slots in the table, so this loop ends.
                index = (index + 1) & mask;
                existing = table[index];
                if (existing == null) {
                    break;
                }
                if (existing.equals(key)) {
                    return;
                }
            }
        }
        table[index] = (T) key;
        final int size = this.size + 1;
        this.size = size;
        // Example: the 12th add into 16 slots reaches the threshold and moves everything into 32
        // slots, with a new threshold of 24.
        if (size >= this.threshold) {
            final T[] oldTable = this.table;
            int slot = oldTable.length;
            final int newCapacity = slot << 1;
            final int newMask = newCapacity - 1;
            final T[] newTable = (T[]) new Object[newCapacity];
            int remaining = size;
            // Walks the old array downward from its end, skipping empty slots, until all size
            // elements are moved. No equals checks are needed, because the elements are already
            // distinct.
            while (remaining-- != 0) {
                T value;
                do {
                    value = oldTable[--slot];
                } while (value == null);
                final int valueHash = value.hashCode() * -1640531527;
                int target = (valueHash ^ valueHash >>> 16) & newMask;
                while (newTable[target] != null) {
                    target = (target + 1) & newMask;
                }
                newTable[target] = oldTable[slot];
            }
            this.mask = newMask;
            this.threshold = (int) (newCapacity * 0.75F);
            this.table = newTable;
        }
    }
}
