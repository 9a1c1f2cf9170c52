package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        // Starts with every entry of initialExtras; none by default.
        map.putAll(initialExtras.map)
    }
}
