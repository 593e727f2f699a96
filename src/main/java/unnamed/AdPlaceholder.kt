/*
 * Private, empty subclass of AdBase, visible only within this file.
 */
package unnamed

private class AdPlaceholder : AdBase()
