/*
 * Kotlin names for collect.FrozenList and its shared empty instance, exposed to Java as a static
 * field.
 */
package immutable

typealias FrozenList<E> = collect.FrozenList<E>

object ArrayFrozenList {
  @JvmField val EMPTY: collect.FrozenList<Any?> = collect.EmptyLists.EMPTY
}
