/*
 * Builds the outline Path of a rectangle from a ShapeAppearanceModel with per-corner treatments. A
 * first pass fills one ShapePath per corner and works out two matrices for each: one moves the
 * corner's local shape to its rectangle corner, rotated by a multiple of 90°, and one places the
 * edge that starts where the corner ends. A second pass joins the corners into path with straight
 * edges. Edges that overlap a corner shape are drawn into edgePath instead and unioned at the end.
 * When a ShapeStateHolder is given, copies of each transformed corner and edge operation list are
 * stored in it. The scratch fields are shared by every call, so each call overwrites the previous
 * one's values.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.adapter.ShapeStateHolder;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path boundsPath;
    public final ShapePath edgeShapePath;
    public final float[] tempPoints;
    public final float[] tempEdgePoints;
    public final Path cornerPath;
    public final Path cornerScratchPath;
    /**
     * Always true here, so edges are always tested for overlap with corner shapes.
     */
    public final boolean intersectionEnabled;

    public ShapePathBuilder() {
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.boundsPath = new Path();
        this.edgeShapePath = new ShapePath();
        this.tempPoints = new float[2];
        this.tempEdgePoints = new float[2];
        this.cornerPath = new Path();
        this.cornerScratchPath = new Path();
        this.intersectionEnabled = true;

        // One slot per corner, indexed clockwise from the top-right: 0 top-right, 1 bottom-right, 2
        // bottom-left, 3 top-left.
        for (int i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }

    }

    /**
     * The first loop must finish before the second, because edge i needs the start point of corner
     * i+1 in its transformed position. cornerRadii, when given, needs at least four entries, one
     * per corner in the order above.
     */
    public final void buildPath(ShapeAppearanceModel appearance, float[] cornerRadii, float interpolation, RectF bounds, ShapeStateHolder pathHolder, Path path) {
        path.rewind();
        Path edgePath = this.edgePath;
        edgePath.rewind();
        Path boundsPath = this.boundsPath;
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        ShapePath cornerPath;
        int i;
        for (i = 0; i < 4; ++i) {
            CornerSize cornerSize;
            if (cornerRadii == null) {
                switch (i) {
                    case 1:
                        cornerSize = appearance.bottomRightCornerSize;
                        break;
                    case 2:
                        cornerSize = appearance.bottomLeftCornerSize;
                        break;
                    case 3:
                        cornerSize = appearance.topLeftCornerSize;
                        break;
                    default:
                        cornerSize = appearance.topRightCornerSize;
                }
            } else {
                // Explicit radii take the place of the model's corner sizes and are used as
                // absolute values.
                cornerSize = new AbsoluteCornerSize(cornerRadii[i]);
            }

            com.bumptech.glide.f_2 edgeTreatment;

            switch (i) {
                case 1:
                    edgeTreatment = appearance.rightEdge;
                    break;
                case 2:
                    edgeTreatment = appearance.bottomEdge;
                    break;
                case 3:
                    edgeTreatment = appearance.leftEdge;
                    break;
                default:
                    edgeTreatment = appearance.topEdge;
            }

            cornerPath = this.cornerPaths[i];
            // cornerPaths[i] is passed to i together with interpolation and the corner size
            // resolved against bounds. Its x, y and startY fields are then read as the corner's
            // end and start.
            edgeTreatment.i(cornerPath, interpolation, cornerSize.getCornerSize(bounds));
            // Corner 0 is rotated 90°, 1 by 180°, 2 by 270° and 3 by 0°.
            float angle = (float)((i + 1) % 4 * 90);
            this.cornerTransforms[i].reset();
            PointF cornerPoint = this.tempPoint;
            switch (i) {
                case 1:
                    cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    cornerPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    cornerPoint.set(bounds.right, bounds.top);
            }

            this.cornerTransforms[i].setTranslate(cornerPoint.x, cornerPoint.y);
            // preRotate after setTranslate rotates a point in corner-local coordinates first and
            // then moves it to the rectangle corner.
            this.cornerTransforms[i].preRotate(angle);
            this.tempPoints[0] = cornerPath.x;
            this.tempPoints[1] = cornerPath.y;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            this.edgeTransforms[i].reset();
            // The edge frame starts at corner i's mapped end point and uses the same rotation, so
            // the edge runs along the side toward the next corner.
            this.edgeTransforms[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.edgeTransforms[i].preRotate(angle);
        }

        for(i = 0; i < 4; ++i) {
            cornerPath = this.cornerPaths[i];
            this.tempPoints[0] = 0.0F;
            this.tempPoints[1] = cornerPath.startY;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            // Only the first corner's start begins a new contour. Each later start gets a lineTo,
            // which closes any gap left by the previous edge.
            if (i == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }

            ShapePath holderCornerPath = this.cornerPaths[i];
            holderCornerPath.applyToPath(this.cornerTransforms[i], path);
            if (pathHolder != null) {
                Matrix cornerTransform = this.cornerTransforms[i];
                ShapePathState cornerState = (ShapePathState)pathHolder.pathState;
                BitSet operationSet = cornerState.operationSet;
                // Bits 0 to 3 are for corners and 4 to 7 for edges, as set below. Both get cleared
                // as their operations are stored.
                operationSet.set(i, false);
                PathOperation[] cornerOperations = cornerState.cornerOperations;
                holderCornerPath.setStartAngle(holderCornerPath.startAngle);
                // The matrix and the operation list are copied, so reusing the scratch transforms
                // and ShapePaths on a later call leaves the stored state unchanged.
                Matrix cornerMatrix = new Matrix(cornerTransform);
                ArrayList cornerPathOperations = new ArrayList(holderCornerPath.pathOperations);
                cornerOperations[i] = new TransformedPath(cornerPathOperations, cornerMatrix);
            }

            int nextIndex = (i + 1) % 4;
            this.tempPoints[0] = cornerPath.x;
            this.tempPoints[1] = cornerPath.y;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            ShapePath nextCornerPath = this.cornerPaths[nextIndex];
            this.tempEdgePoints[0] = 0.0F;
            this.tempEdgePoints[1] = nextCornerPath.startY;
            this.cornerTransforms[nextIndex].mapPoints(this.tempEdgePoints);
            // The straight distance from corner i's end to corner i+1's start, less 0.001 and
            // never below 0. Ends 80 apart give an edge of 79.999.
            float cornerAngle = Math.max((float)Math.hypot(this.tempPoints[0] - this.tempEdgePoints[0], this.tempPoints[1] - this.tempEdgePoints[1]) - 0.001F, 0.0F);
            this.tempPoints[0] = cornerPath.x;
            this.tempPoints[1] = cornerPath.y;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - this.tempPoints[1]);
            } else {
                Math.abs(bounds.centerX() - this.tempPoints[0]);
            }

            this.edgeShapePath.reset(0.0F, 270.0F, 0.0F);
            Object edgeTreatment;
            switch (i) {
                case 1:
                    edgeTreatment = appearance.rightEdgeShadow;
                    break;
                case 2:
                    edgeTreatment = appearance.bottomEdgeShadow;
                    break;
                case 3:
                    edgeTreatment = appearance.leftEdgeShadow;
                    break;
                default:
                    edgeTreatment = appearance.topEdgeShadow;
            }

            edgeTreatment.getClass();
            // The edge is a single straight line of that length along local x, placed by
            // edgeTransforms[i].
            this.edgeShapePath.lineTo(cornerAngle, 0.0F);
            this.cornerPath.reset();
            this.edgeShapePath.applyToPath(this.edgeTransforms[i], this.cornerPath);
            // An edge that overlaps corner i or the next corner is drawn as its own subpath in
            // edgePath (moveTo, then the line) rather than continuing path.
            if (this.intersectionEnabled && (this.intersectsBounds(this.cornerPath, i) || this.intersectsBounds(this.cornerPath, nextIndex))) {
                this.cornerPath.op(this.cornerPath, this.boundsPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = 0.0F;
                this.tempPoints[1] = this.edgeShapePath.startY;
                this.edgeTransforms[i].mapPoints(this.tempPoints);
                edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                this.edgeShapePath.applyToPath(this.edgeTransforms[i], edgePath);
            } else {
                this.edgeShapePath.applyToPath(this.edgeTransforms[i], path);
            }

            if (pathHolder != null) {
                Matrix edgeTransform = this.edgeTransforms[i];
                ShapePathState edgeState = (ShapePathState)pathHolder.pathState;
                edgeState.operationSet.set(i + 4, false);
                PathOperation[] edgeOperations = edgeState.edgeOperations;
                this.edgeShapePath.setStartAngle(this.edgeShapePath.startAngle);
                Matrix matrix = new Matrix(edgeTransform);
                ArrayList edgePathOperations = new ArrayList(this.edgeShapePath.pathOperations);
                edgeOperations[i] = new TransformedPath(edgePathOperations, matrix);
            }
        }

        // Both paths are closed, and edgePath is merged with UNION only when something was drawn
        // into it.
        path.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }

    }

    /**
     * Draws corner cornerIndex into the scratch path and intersects transformedPath with it in
     * place, so the caller's path is left changed. The result depends on the bounds of that
     * intersection.
     */
    public final boolean intersectsBounds(Path transformedPath, int cornerIndex) {
        Path cornerScratchPath = this.cornerScratchPath;
        cornerScratchPath.reset();
        this.cornerPaths[cornerIndex].applyToPath(this.cornerTransforms[cornerIndex], cornerScratchPath);
        RectF bounds = new RectF();
        transformedPath.computeBounds(bounds, true);
        cornerScratchPath.computeBounds(bounds, true);
        transformedPath.op(cornerScratchPath, Path.Op.INTERSECT);
        transformedPath.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }
}
