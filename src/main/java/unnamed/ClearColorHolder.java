package unnamed;

/** The colour last given to clearColor. */
class ClearColorHolder {
    public float red;
    public float green;
    public float blue;
    public float alpha;
}
