/*
 * A final ViewComponent subclass that adds no fields or methods.
 */
package app.ui;

import app.viewpump.ViewComponent;

public final class ViewHelper extends ViewComponent {
}
