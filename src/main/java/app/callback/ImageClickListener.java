/*
 * Callback for image grid items, generic over the item type. Every method defaults to a no-op, so
 * implementers override only the calls they handle.
 */
package app.callback;

import java.util.List;

/**
 * Tap and long press on an image grid item: the item, its position, the full item list and the
 * parallel list of image strings. Callers implement either pair.
 */
public interface ImageClickListener<T> {
    default void onImageClick(T item, int position, List<T> list, List<String> imageList) {
    }

    default void onImageLongClick(T item, int position, List<T> list, List<String> imageList) {
    }

    default void onImageItemClick(T item, int position, List<T> list, List<String> imageList) {
    }

    default void onImageItemLongClick(T item, int position, List<T> list, List<String> imageList) {
    }
}
