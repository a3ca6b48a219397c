package unnamed;

public interface i5 extends dg {
}
