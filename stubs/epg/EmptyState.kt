// Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide's state when it has no channels.
package epg

object EmptyState
