/*
 * Subtype of ObjectEncoder that adds no methods of its own.
 */
package data.encoding;

public interface ObjectValueEncoder extends ObjectEncoder {
}
