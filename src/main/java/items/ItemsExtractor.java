/*
 * Returns a node's children, or its parent's children when useChild is set, and falls back to an
 * empty list when the node or its children are null.
 */
package items;

import app.lambdas.Functions;
import collections.Empties;
import nodes.Node;

import java.util.Collection;

public final class ItemsExtractor implements Functions.Extractor {

    public boolean useChild;

    @Override
    public final Iterable getItems(Object value) {
        Node item = (Node) value;
        if (this.useChild) {
            item = item != null ? item.getParent() : null;
        }
        Collection children = item != null ? item.getChildren() : null;
        return children == null ? Empties.LIST : children;
    }
}
