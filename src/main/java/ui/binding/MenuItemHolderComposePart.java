/*
 * Visits a Compose layout-node tree, passing the 0x100 bit to the modifier nodes of idle, attached
 * nodes, and builds a view-to-window transform by recursing up the view parents. The fields hold
 * per-instance state whose use depends on the constructor: the no-argument form holds a
 * layout-node vector, while the float-array form holds a scratch matrix and a location buffer.
 * accumulateTransform casts data to float[] and source to int[], so it needs an instance built
 * with the float-array constructor.
 */
package ui.binding;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

/**
 * Compose UI internals that the release build had merged into MenuItemHolder: the layout-node
 * vector and tree invalidation, and the view-to-window matrix calculation of AndroidComposeView.
 * The served compose-ui holds its own; they read its internals known only by their release names
 * and nothing in the app calls them, so this file stays out of the build.
 */
final class MenuItemHolderComposePart implements r3.e1_2 {
    /**
     * An int[2] buffer for getLocationInWindow, set only by the float-array constructor and null
     * otherwise.
     */
    public Object source;
    /**
     * Either a 16-slot vector of layout nodes or the scratch float[] matrix that is refilled
     * before each multiplication.
     */
    public final Object data;

    public MenuItemHolderComposePart() {
        this.data = new MutableVector<>(new LayoutNode[16]);
    }
    public MenuItemHolderComposePart(float[] fArr) {
        this.data = fArr;
        this.source = new int[2];
    }

    // For an idle, attached node, notifies its nodes of kind 0x100, then recurses into all children.
    public static void invalidateTree(LayoutNode layoutNode) {
        // When r0 is not positive, neither the node nor its subtree is visited.
        if (layoutNode.r0 > 0) {
            LayoutNode.LayoutState state = layoutNode.k0.d;
            LayoutNode.LayoutState layoutState = LayoutNode.LayoutState.Idle;
            if (state == layoutState && !layoutNode.B() && !layoutNode.C() && !layoutNode.s0 && layoutNode.n()) {
                Modifier.Node node = layoutNode.j0.f;
                if ((node.I & 0x100) != 0) {
                    for (; node != null; node = node.K) {
                        if ((node.H & 0x100) != 0) {
                            Modifier.Node node2 = node;
                            // A lazily created stack of pending nodes, needed only when a
                            // delegating node has two or more matching children.
                            MutableVector mutableVector = null;
                            while (node2 != null) {
                                if (node2 instanceof q3.r_2) {
                                    q3.r_2 awareNode = (q3.r_2) node2;
                                    awareNode.B(q3.k_2.d(awareNode, 256));
                                } else if ((node2.H & 0x100) != 0 && node2 instanceof q3.l_2) {
                                    // In the delegate chain from U, the first match becomes node2
                                    // directly. From the second match on, node2 and each further
                                    // match are pushed instead. With three matches, node2 and the
                                    // second are pushed, then the third.
                                    Modifier.Node node3 = ((q3.l_2) node2).U;
                                    int i2 = 0;
                                    for (; node3 != null; node3 = node3.K) {
                                        if ((node3.H & 0x100) != 0) {
                                            if (++i2 == 1) {
                                                node2 = node3;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new MutableVector<>(new Modifier.Node[16]);
                                                }
                                                if (node2 != null) {
                                                    mutableVector.add(node2);
                                                    node2 = null;
                                                }
                                                mutableVector.add(node3);
                                            }
                                        }
                                    }
                                    // With exactly one match, the loop goes on with it. With none
                                    // or several, the next node comes from the stack.
                                    if (i2 == 1) {
                                        continue;
                                    }
                                }
                                // Its result becomes the next node to handle, and the inner loop
                                // ends once it gives null.
                                node2 = q3.k_2.b(mutableVector);
                            }
                        }
                        if ((node.I & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            // q0 is cleared even when the node was not idle or attached, before its children are
            // visited.
            layoutNode.q0 = false;
            MutableVector children = layoutNode.J();
            Object[] content = children.getContent();
            // Only the first size entries of the backing array are children; later slots are spare
            // capacity.
            int i3 = children.getSize();
            for (int i4 = 0; i4 < i3; i4++) {
                invalidateTree((LayoutNode) content[i4]);
            }
        }
    }
    @Override
    public void a(View view, float[] fArr) {
        // Only this entry call passes fArr through cb.g_2.h; the recursive calls build on what the
        // parent levels left.
        cb.g_2.h(fArr);
        accumulateTransform(view, fArr);
    }
    // Multiplies into fArr the transforms of the view and its parents up to the window.
    public void accumulateTransform(View view, float[] fArr) {
        float f;
        float f2;
        float f3;
        Matrix matrix;
        Object obj = this.data;
        float[] fArr2 = (float[]) obj;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // Recursing first applies the ancestors' transforms before this view's scroll and
            // position.
            accumulateTransform((View) parent, fArr);
            // The scroll is negated, so a scrollX of 4 is passed as -4.0.
            float scrollX = -((float) view.getScrollX());
            float scrollY = -((float) view.getScrollY());
            cb.g_2.h(fArr2);
            cb.g_2.l(fArr2, scrollX, scrollY);
            r3.h0_2.l(fArr, fArr2);
            float left = (float) view.getLeft();
            float top = (float) view.getTop();
            cb.g_2.h(fArr2);
            cb.g_2.l(fArr2, left, top);
            r3.h0_2.l(fArr, fArr2);
        } else {
            int[] iArr = (int[]) this.source;
            // A view whose parent is not a View uses its window location in place of getLeft and
            // getTop.
            view.getLocationInWindow(iArr);
            float scrollX2 = -((float) view.getScrollX());
            float scrollY2 = -((float) view.getScrollY());
            cb.g_2.h(fArr2);
            cb.g_2.l(fArr2, scrollX2, scrollY2);
            r3.h0_2.l(fArr, fArr2);
            f = (float) iArr[0];
            f2 = (float) iArr[1];
            f3 = f;
            cb.g_2.h(fArr2);
            cb.g_2.l(fArr2, f3, f2);
            r3.h0_2.l(fArr, fArr2);
        }
        matrix = view.getMatrix();
        // The view's own matrix is applied last, and only when it is not the identity.
        if (!matrix.isIdentity()) {
            eg.a_2.c(fArr2, matrix);
            r3.h0_2.l(fArr, fArr2);
        }
    }
}
