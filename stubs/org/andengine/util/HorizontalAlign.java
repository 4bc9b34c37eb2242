// Stand-in for AndEngine's HorizontalAlign: the alignments the menu animator switches on.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
