// Stand-in for a bundled plugin's registry object, referenced only to initialise it.
package app.media

object Registry
