package E.O.I;

public interface o {
}
