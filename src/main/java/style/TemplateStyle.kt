package style

/** Look of a native ad template, handed to TemplateView.setStyles; the default style. */
class TemplateStyle
