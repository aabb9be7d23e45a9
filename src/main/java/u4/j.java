package u4;

/** Stands for Material's owner of a dialog. */
public interface j {
}
