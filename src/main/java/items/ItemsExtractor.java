package items;

import app.lambdas.Functions;
import collections.Empties;
import nodes.Node;

import java.util.Collection;

/**
 * Returns the children of the given node, or of its parent when useChild is set; never returns
 * null.
 */
public final class ItemsExtractor implements Functions.Extractor {

    public boolean useChild;

    @Override
    public final Iterable getItems(Object value) {
        Node item = (Node) value;
        Collection children;
        if (this.useChild) {
            Node parent;
            if (item != null) {
                parent = item.getParent();
            } else {
                parent = null;
            }
            item = parent;
        }
        if (item != null) {
            children = item.getChildren();
        } else {
            children = null;
        }
        // A null node, a missing parent or null children all yield Empties.LIST.
        return children == null ? Empties.LIST : (Iterable) children;
    }
}
