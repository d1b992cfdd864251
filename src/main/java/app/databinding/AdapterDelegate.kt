package app.databinding

/**
 * One row type of an XRvMultiItemTypeAdapter: the layout the row is inflated from, plus (from
 * [ItemBinder]) which items it draws and how.
 */
interface AdapterDelegate<T> : ItemBinder<T> {
    val layoutId: Int
}
