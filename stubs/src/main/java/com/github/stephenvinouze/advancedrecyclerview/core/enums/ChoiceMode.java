// Stand-in for AdvancedRecyclerView 2.0.x (com.github.stephenvinouze.advancedrecyclerview):
// the selection modes of RecyclerAdapter, written from how this app calls them.
package com.github.stephenvinouze.advancedrecyclerview.core.enums;

/** How a tap on an item changes the adapter's selection. */
public enum ChoiceMode {
    /** Taps select nothing. */
    NONE,
    /** A tap selects that item alone. */
    SINGLE,
    /** A tap flips that item; any number may be selected. */
    MULTIPLE
}
