/*
 * Turns parsed path-data commands into calls on an android.graphics.Path. Each PathDataNode holds
 * a command letter and a flat run of float arguments. addNodesToPath walks the nodes in order,
 * reads each node's arguments in fixed-size groups, and carries the current point, last control
 * point and subpath start from node to node. Elliptical arcs go through arcTo, which finds the
 * ellipse center from the two endpoints and emits a chain of cubic curves, calling itself with
 * enlarged radii when they are too small to span the endpoints.
 */
package app.pathparser;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    /**
     * Uppercase letters take absolute coordinates and lowercase ones offsets from the current
     * point; letters not handled below are skipped without drawing.
     */
    public char type;
    /**
     * One or more repetitions of the command's arguments, laid end to end; the length should be a
     * multiple of that command's group size, or the last group reads past the end of the array.
     */
    public float[] params;

    // Approximates an elliptical arc with cubic Bezier segments.
    public static void arcTo(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY, float rotationDegrees, boolean largeArc, boolean sweep) {
        // Precondition: the path's current point is already (startX, startY), since every emitted
        // cubic starts there. The next lines rotate both endpoints by minus the rotation and
        // divide by the radii, mapping the ellipse onto a circle of radius 1, where a chord can be
        // at most 2 long.
        double rotation = Math.toRadians(rotationDegrees);
        double cosRotation = Math.cos(rotation);
        double sinRotation = Math.sin(rotation);
        double x = startX;
        double y = startY;
        double rx = radiusX;
        // start and end points mapped into the unit-circle space of the ellipse
        double startXPrime = (y * sinRotation + x * cosRotation) / rx;
        double ry = radiusY;
        double startYPrime = (y * cosRotation + -startX * sinRotation) / ry;
        double endYValue = endY;
        double endXPrime = (endYValue * sinRotation + endX * cosRotation) / rx;
        double endYPrime = (endYValue * cosRotation + -endX * sinRotation) / ry;
        double deltaX = startXPrime - endXPrime;
        double deltaY = startYPrime - endYPrime;
        double midX = (startXPrime + endXPrime) / 2.0;
        double midY = (startYPrime + endYPrime) / 2.0;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        // Equal endpoints define no unique ellipse, so nothing is drawn.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // The center lies on the chord's perpendicular bisector at distance sqrt(1 − d²/4) from
        // the midpoint; scaling the chord vector by sqrt(1/d² − 1/4) gives exactly that length.
        // The value goes negative once d exceeds 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // radii too small to reach the end point: scale them up and retry
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcTo(path, startX, startY, endX, endY, radiusX * scale, scale * radiusY, rotationDegrees, largeArc, sweep);
            return;
        }
        double offsetScale = Math.sqrt(discriminant);
        double offsetX = offsetScale * deltaX;
        double offsetY = offsetScale * deltaY;
        double centerX;
        double centerY;
        // (−offsetY, offsetX) is the offset turned a quarter turn, so the two branches pick the
        // candidate centers on opposite sides of the chord: equal flags take one, different flags
        // the other.
        if (largeArc == sweep) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(startYPrime - centerY, startXPrime - centerX);
        double sweepAngle = Math.atan2(endYPrime - centerY, endXPrime - centerX) - startAngle;
        // The raw difference lies strictly between −2π and 2π; adding or removing one full turn
        // makes its sign follow the sweep flag. Example: sweep true with a raw −π/2 becomes 3π/2,
        // the long way round.
        if (sweep != (sweepAngle >= 0.0)) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 2.0 * Math.PI;
            } else {
                sweepAngle += 2.0 * Math.PI;
            }
        }
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double ellipseCenterX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
        double ellipseCenterY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
        // Each cubic covers at most π/4 of the angle. Example: a sweep of 3π/4 gives ceil(3) = 3
        // segments, and 0.8π gives ceil(3.2) = 4.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / Math.PI));
        double cosTheta = Math.cos(rotation);
        double sinTheta = Math.sin(rotation);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRx = -rx;
        double negRxCos = negRx * cosTheta;
        double rySin = ry * sinTheta;
        // derivX and derivY are the derivative of the ellipse point with respect to its angle,
        // taken at the start angle; they set the direction of the first control point.
        double derivX = negRxCos * sinStart - rySin * cosStart;
        double negRxSin = negRx * sinTheta;
        double ryCos = ry * cosTheta;
        double derivY = cosStart * ryCos + sinStart * negRxSin;
        double anglePerSegment = sweepAngle / segments;
        int segment = 0;
        while (segment < segments) {
            double angle = startAngle + anglePerSegment;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            double pointX = rx * cosTheta * cosAngle + ellipseCenterX - rySin * sinAngle;
            double pointY = ryCos * sinAngle + (rx * sinTheta * cosAngle + ellipseCenterY);
            double nextDerivX = negRxCos * sinAngle - rySin * cosAngle;
            double nextDerivY = cosAngle * ryCos + sinAngle * negRxSin;
            double delta = angle - startAngle;
            double halfTan = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // Scale factor for the tangents that makes a cubic follow the arc. Example: a π/4 step
            // gives tan(π/8) ≈ 0.4142, sqrt(4 + 3·0.1716) ≈ 2.1248, and alpha ≈ 1.1248·0.7071/3 ≈
            // 0.2651.
            double alpha = (Math.sqrt(halfTan * 3.0 * halfTan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0f, 0.0f);
            // The first control point is the segment start plus alpha times its tangent, and the
            // second is the end point minus alpha times the end tangent. Carrying the end tangent
            // into the next segment keeps the joins smooth.
            path.cubicTo((float) (derivX * alpha + x), (float) (derivY * alpha + y), (float) (pointX - alpha * nextDerivX), (float) (pointY - alpha * nextDerivY), (float) pointX, (float) pointY);
            segment++;
            x = pointX;
            y = pointY;
            startAngle = angle;
            derivY = nextDerivY;
            derivX = nextDerivX;
        }
    }

    /**
     * The tracked state starts at all zeros, so a first relative command is measured from (0,0).
     */
    public static void addNodesToPath(PathDataNode[] nodes, Path path) {
        // current x/y, last control point x/y, start of the current subpath x/y
        float[] current = new float[6];
        // Starting as 'm' means a first S, s, T or t finds no earlier curve and uses the current
        // point as its first control point.
        char previousCmd = 'm';
        for (int index = 0; index < nodes.length; index++) {
            PathDataNode node = nodes[index];
            char cmd = node.type;
            float[] val = node.params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float currentSegmentStartX = current[4];
            float currentSegmentStartY = current[5];
            // incr is the number of floats one repetition uses; the inner loop steps through
            // params in groups of that size, so 'L' with four values draws two lines.
            int incr;
            switch (cmd) {
                case 'A':
                case 'a':
                    incr = 7;
                    break;
                case 'C':
                case 'c':
                    incr = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    incr = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    incr = 4;
                    break;
                case 'Z':
                case 'z':
                    // Close, then move explicitly to the subpath start recorded by the last M or
                    // m, and reset the tracked point and control point to it, so later relative
                    // commands are measured from there.
                    path.close();
                    path.moveTo(currentSegmentStartX, currentSegmentStartY);
                    currentX = currentSegmentStartX;
                    ctrlPointX = currentX;
                    currentY = currentSegmentStartY;
                    ctrlPointY = currentY;
                    // falls through
                default:
                    // Z and z fall through to here; with no values, the group loop never runs for
                    // them. Every other letter, including unhandled ones, is read in pairs.
                    incr = 2;
                    break;
            }
            for (int k = 0; k < val.length; k += incr) {
                switch (cmd) {
                    case 'A': {
                        // Group order is radius x, radius y, rotation in degrees, large-arc flag,
                        // sweep flag, end x, end y; a flag counts as set when it is nonzero.
                        arcTo(path, currentX, currentY, val[k + 5], val[k + 6], val[k], val[k + 1], val[k + 2], val[k + 3] != 0.0f, val[k + 4] != 0.0f);
                        ctrlPointX = val[k + 5];
                        currentY = val[k + 6];
                        currentX = ctrlPointX;
                        ctrlPointY = currentY;
                        break;
                    }
                    case 'C': {
                        path.cubicTo(val[k], val[k + 1], val[k + 2], val[k + 3], val[k + 4], val[k + 5]);
                        currentX = val[k + 4];
                        currentY = val[k + 5];
                        ctrlPointX = val[k + 2];
                        ctrlPointY = val[k + 3];
                        break;
                    }
                    case 'H': {
                        path.lineTo(val[k], currentY);
                        currentX = val[k];
                        break;
                    }
                    case 'Q': {
                        path.quadTo(val[k], val[k + 1], val[k + 2], val[k + 3]);
                        ctrlPointX = val[k];
                        ctrlPointY = val[k + 1];
                        currentX = val[k + 2];
                        currentY = val[k + 3];
                        break;
                    }
                    case 'V': {
                        path.lineTo(currentX, val[k]);
                        currentY = val[k];
                        break;
                    }
                    case 'a': {
                        // arcTo needs absolute coordinates, so the relative end point is added to
                        // the current point first.
                        float endX = val[k + 5] + currentX;
                        float endY = val[k + 6] + currentY;
                        boolean largeArc = val[k + 3] != 0.0f;
                        arcTo(path, currentX, currentY, endX, endY, val[k], val[k + 1], val[k + 2], largeArc, val[k + 4] != 0.0f);
                        currentX += val[k + 5];
                        currentY = val[k + 6] + currentY;
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    }
                    case 'c': {
                        path.rCubicTo(val[k], val[k + 1], val[k + 2], val[k + 3], val[k + 4], val[k + 5]);
                        // The absolute control point is taken from the current point before that
                        // point advances; reversing these steps would shift it by the segment's
                        // end. Example: at (10,10), c 0 0 5 5 10 0 stores control (15,15) and
                        // moves to (20,10).
                        ctrlPointX = val[k + 2] + currentX;
                        ctrlPointY = currentY + val[k + 3];
                        currentX += val[k + 4];
                        currentY += val[k + 5];
                        break;
                    }
                    case 'h': {
                        path.rLineTo(val[k], 0.0f);
                        currentX += val[k];
                        break;
                    }
                    case 'q': {
                        path.rQuadTo(val[k], val[k + 1], val[k + 2], val[k + 3]);
                        ctrlPointX = val[k] + currentX;
                        ctrlPointY = currentY + val[k + 1];
                        currentX += val[k + 2];
                        currentY += val[k + 3];
                        break;
                    }
                    case 'v': {
                        path.rLineTo(0.0f, val[k]);
                        currentY += val[k];
                        break;
                    }
                    case 'L': {
                        path.lineTo(val[k], val[k + 1]);
                        currentX = val[k];
                        currentY = val[k + 1];
                        break;
                    }
                    case 'M': {
                        currentX = val[k];
                        currentY = val[k + 1];
                        // only the first pair moves; further pairs draw lines
                        if (k > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            currentSegmentStartX = currentX;
                            currentSegmentStartY = currentY;
                        }
                        break;
                    }
                    case 'S': {
                        // reflect the previous cubic control point
                        if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                            // currentX/currentY briefly hold the first control point: the mirror
                            // of the last control point through the current point, or the current
                            // point itself after a non-cubic. Example: current (20,10) with last
                            // control (15,15) gives (25,5).
                            currentX = currentX * 2.0f - ctrlPointX;
                            currentY = currentY * 2.0f - ctrlPointY;
                        }
                        path.cubicTo(currentX, currentY, val[k], val[k + 1], val[k + 2], val[k + 3]);
                        ctrlPointX = val[k];
                        ctrlPointY = val[k + 1];
                        currentX = val[k + 2];
                        currentY = val[k + 3];
                        break;
                    }
                    case 'T': {
                        // reflect the previous quadratic control point
                        if (previousCmd == 'q' || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T') {
                            // Same reflection for quadratics; the control actually used is stored,
                            // so a run of T commands keeps reflecting the latest one.
                            currentX = currentX * 2.0f - ctrlPointX;
                            currentY = currentY * 2.0f - ctrlPointY;
                        }
                        path.quadTo(currentX, currentY, val[k], val[k + 1]);
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        currentX = val[k];
                        currentY = val[k + 1];
                        break;
                    }
                    case 'l': {
                        path.rLineTo(val[k], val[k + 1]);
                        currentX += val[k];
                        currentY += val[k + 1];
                        break;
                    }
                    case 'm': {
                        float dx = val[k];
                        currentX += dx;
                        float dy = val[k + 1];
                        currentY += dy;
                        if (k > 0) {
                            path.rLineTo(dx, dy);
                        } else {
                            path.rMoveTo(dx, dy);
                            currentSegmentStartX = currentX;
                            currentSegmentStartY = currentY;
                        }
                        break;
                    }
                    case 's': {
                        float reflectX;
                        float reflectY;
                        // rCubicTo takes the reflected control as an offset from the current
                        // point, which is the current point minus the last control; with no
                        // earlier cubic that offset is zero.
                        if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                            reflectX = 0.0f;
                            reflectY = 0.0f;
                        } else {
                            reflectY = currentY - ctrlPointY;
                            reflectX = currentX - ctrlPointX;
                        }
                        path.rCubicTo(reflectX, reflectY, val[k], val[k + 1], val[k + 2], val[k + 3]);
                        ctrlPointX = val[k] + currentX;
                        ctrlPointY = currentY + val[k + 1];
                        currentX += val[k + 2];
                        currentY += val[k + 3];
                        break;
                    }
                    case 't': {
                        float reflectX;
                        float reflectY;
                        if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                            reflectY = 0.0f;
                            reflectX = 0.0f;
                        } else {
                            reflectX = currentX - ctrlPointX;
                            reflectY = currentY - ctrlPointY;
                        }
                        path.rQuadTo(reflectX, reflectY, val[k], val[k + 1]);
                        ctrlPointX = reflectX + currentX;
                        ctrlPointY = currentY + reflectY;
                        currentX += val[k];
                        currentY += val[k + 1];
                        break;
                    }
                    default:
                        break;
                }
                // Updated after each group, so the second group of an S node sees 'S' and reflects
                // the first group's control point.
                previousCmd = cmd;
            }
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = currentSegmentStartX;
            current[5] = currentSegmentStartY;
            // Set again after the groups, so a node with no values, such as a bare Z, still
            // becomes the previous command for the next node.
            previousCmd = nodes[index].type;
        }
    }
}
