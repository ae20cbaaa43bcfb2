/*
 * Supplies a HashSet of MediaItem entries through getSelection.
 */
package selection;

import java.util.HashSet;

import media.MediaItem;

public interface SelectionProvider {
    HashSet<MediaItem> getSelection();
}
