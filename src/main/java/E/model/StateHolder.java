package E.model;

public interface StateHolder {
  void setState(State state);
}
