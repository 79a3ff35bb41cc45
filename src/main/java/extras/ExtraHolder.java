/*
 * BaseHolder subclass adding nothing; parent and child pass straight to super.
 */
package extras;

import holder.BaseHolder;

import node.ChildNode;
import node.ParentNode;

public final class ExtraHolder extends BaseHolder {
    public ExtraHolder(ParentNode parent, ChildNode child) {
        super(parent, child);
    }
}
