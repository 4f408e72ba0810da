/*
 * Declares a container of HuffmanNode elements with count, bulk removal and capacity queries.
 */
package theme;

import huffman.HuffmanNode;

public interface CountedList {
    void add(HuffmanNode element);

    int size();

    int getCount();

    void remove(int howMany);

    boolean isEmpty();

    void clear();

    boolean isFull();
}
