// Stand-in for the media-picker library (com.mediapicker.gallery, not served): the rules of a choice.
package com.mediapicker.gallery.selection;

import java.util.ArrayList;
import java.util.List;

public final class SelectionConfig {
    public final List<SelectionRule> rules;

    public SelectionConfig(List<SelectionRule> rules) {
        this.rules = rules;
    }

    /** The first broken rule's message, or null when the counts are allowed. */
    public String check(int photos, int videos) {
        for (SelectionRule rule : rules) {
            if (rule instanceof SelectionRule.MaxPhotos && photos > rule.count
                    || rule instanceof SelectionRule.MaxVideos && videos > rule.count
                    || rule instanceof SelectionRule.MinPhotos && photos < rule.count) {
                return rule.message;
            }
        }
        return null;
    }

    public static final class Builder {
        public final List<SelectionRule> rules = new ArrayList<>();

        public void addMinPhotos(SelectionRule.MinPhotos rule) {
            rules.add(rule);
        }

        public void addMinVideos(SelectionRule.MinVideos rule) {
            rules.add(rule);
        }

        public void addMaxPhotos(SelectionRule.MaxPhotos rule) {
            rules.add(rule);
        }

        public void addMaxVideos(SelectionRule.MaxVideos rule) {
            rules.add(rule);
        }
    }
}
