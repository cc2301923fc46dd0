package unnamed;

/** Holder created with the other state caches; the colour mask values themselves live elsewhere. */
class ColorMaskHolder {
    ColorMaskHolder(KindOrdinalMap marker) {
    }
}
