/*
 * Carries eight settings values, set once in the constructor and exposed as public final fields.
 */
package app.model3;

import com.google.common.collect.ImmutableList;

public final class Settings2 {
    public final int priority;
    public final int[] attrIds;
    public final int count;
    public final int limit;
    public final int offset;
    public final int depth;
    public final int mode;
    public final ImmutableList entries;

    /**
     * The second argument is count and the third is attrIds, unlike the field order, so positional
     * calls must follow this signature.
     */
    public Settings2(int p, int c, int[] ar, int l, int o, int d, int m, ImmutableList list1) {
        priority = p;
        attrIds = ar;
        count = c;
        limit = l;
        offset = o;
        depth = d;
        mode = m;
        entries = list1;
    }
}
