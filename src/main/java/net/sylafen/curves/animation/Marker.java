package net.sylafen.curves.animation;

// Tag type for the package-level constructor of CompletionListener.
class Marker {}
