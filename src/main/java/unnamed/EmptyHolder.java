package unnamed;

class EmptyHolder {
    EmptyHolder() {
    }
}
