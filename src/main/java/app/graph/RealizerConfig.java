package app.graph;

/**
 * The parts of a named realizer configuration.
 */
final class RealizerConfig {
  final String name;
  tz tzImpl;
  tx txImpl;
  HE heImpl;
  OJ ojImpl;
  Np npImpl;
  q qImpl;
  tU tuImpl;
  Hu huImpl;
  Id idImpl;
  tb tbImpl;
  Im imImpl;
  E.O.I.o oImpl;
  iV ivImpl;
  RealizerInitializer initializer;
  Os osImpl;
  td tdImpl;
  H hImpl;

  RealizerConfig(String name) {
    this.name = name;
  }
}
