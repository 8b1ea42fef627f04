/*
 * Single-method function from one untyped value to another.
 */
package scheduling;

public interface StoreFunction {
    Object apply(Object obj);
}
