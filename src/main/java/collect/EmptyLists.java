/*
 * One shared empty FrozenList; it cannot change, so every caller can reuse it.
 */
package collect;

public final class EmptyLists {
    public static final FrozenList<Object> EMPTY = new FrozenList<>(new Object[0]);
}
