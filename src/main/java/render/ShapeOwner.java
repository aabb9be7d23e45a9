package render;

/** Stands for Material's owner of the shape path being built. */
public interface ShapeOwner {
}
