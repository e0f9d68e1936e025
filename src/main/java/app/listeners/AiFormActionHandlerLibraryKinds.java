package app.listeners;

import java.util.List;

/**
 * Library callbacks that the release build had merged into AiFormActionHandler: Firebase
 * Analytics' log-channel dispatcher and a Play services component provider. The served libraries
 * hold their own; nothing in the app creates these, and they read library internals known only by
 * their release names, so this file stays out of the build.
 */
final class AiFormActionHandlerLibraryKinds implements kg.b_2 {
	public final Object target;

	public AiFormActionHandlerLibraryKinds(String str, d4.h_2 source) {
		this.target = new g7.f0_2(0, source);
	}

	public void sendMessage(int level, String message, List args, boolean isPrimary, boolean isSecondary) {
		yb.h1_2 logHelper;
		yb.p3_2 measurementEngine = (yb.g2_2) this.target;
		// Picks the log channel from the level and the two flags
		switch (level - 1) {
			case 0: {
				yb.j1_2 logger = measurementEngine.q.K;
				yb.o2_2.l(logger);
				logHelper = logger.R;
				break;
			}
			case 1:
				if (isPrimary) {
					yb.j1_2 logger = measurementEngine.q.K;
					yb.o2_2.l(logger);
					logHelper = logger.L;
					break;
				} else if (!isSecondary) {
					yb.j1_2 logger = measurementEngine.q.K;
					yb.o2_2.l(logger);
					logHelper = logger.M;
					break;
				} else {
					yb.j1_2 logger = measurementEngine.q.K;
					yb.o2_2.l(logger);
					logHelper = logger.K;
					break;
				}
			case 2:
			default: {
				yb.j1_2 logger = measurementEngine.q.K;
				yb.o2_2.l(logger);
				logHelper = logger.Q;
				break;
			}
			case 3: {
				yb.j1_2 logger = measurementEngine.q.K;
				yb.o2_2.l(logger);
				logHelper = logger.S;
				break;
			}
			case 4:
				if (isPrimary) {
					yb.j1_2 logger = measurementEngine.q.K;
					yb.o2_2.l(logger);
					logHelper = logger.O;
					break;
				} else if (!isSecondary) {
					yb.j1_2 logger = measurementEngine.q.K;
					yb.o2_2.l(logger);
					logHelper = logger.P;
					break;
				} else {
					yb.j1_2 logger = measurementEngine.q.K;
					yb.o2_2.l(logger);
					logHelper = logger.N;
					break;
				}
		}
		int size = args.size();
		if (size != 1) {
			if (size != 2) {
				if (size != 3) {
					logHelper.a(message);
					return;
				}
				logHelper.d(message, args.get(0), args.get(1), args.get(2));
				return;
			}
			logHelper.c(message, args.get(0), args.get(1));
			return;
		}
		logHelper.b(args.get(0), message);
	}

	@Override
	public Object get() {
		ig.u0_2 value = (ig.u0_2) ((kg.d_2) this.target).get();
		return new ig.t0_2(value);
	}
}
